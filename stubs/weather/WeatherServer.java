/*
 * Stand-in for the two weather services that the app calls: the YQL geo.places query
 * (query.yahooapis.com/v1/public/yql) and the forecast RSS (weather.yahooapis.com/forecastrss).
 * A small HTTP server on loopback that the app reaches through its proxy setting, http.proxyHost
 * 127.0.0.1 and http.proxyPort its port. Places come from places.csv beside this file: name, woeid,
 * current temperature in °F.
 *
 * Run: java stubs/weather/WeatherServer.java [port]
 */
package weather;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherServer
{
	private static final Pattern TEXT = Pattern.compile("text=\"([^\"]*)\"");

	private final List<String[]> places;

	private final HttpServer server;

	public WeatherServer(Path placesFile, int port) throws IOException
	{
		places = Files.readAllLines(placesFile).stream().map(line -> line.split(","))
				.filter(row -> row.length == 3).toList();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/v1/public/yql", this::answerPlaces);
		server.createContext("/forecastrss", this::answerForecast);
		server.start();
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
	}

	/** A woeid element for each place whose name is the quoted text of the query q, case aside. */
	private void answerPlaces(HttpExchange exchange) throws IOException
	{
		String query = "";
		for (String parameter : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&"))
			if (parameter.startsWith("q="))
				query = URLDecoder.decode(parameter.substring(2), StandardCharsets.UTF_8);
		Matcher matcher = TEXT.matcher(query);
		String city = matcher.find() ? matcher.group(1).trim() : "";
		StringBuilder results = new StringBuilder();
		int count = 0;
		for (String[] place : places)
			if (place[0].equalsIgnoreCase(city))
			{
				results.append("<place xmlns=\"http://where.yahooapis.com/v1/schema.rng\"><woeid>")
						.append(place[1]).append("</woeid></place>");
				count++;
			}
		send(exchange, "<query xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\" yahoo:count=\""
				+ count + "\"><results>" + results + "</results></query>");
	}

	/** The current condition of the place with the woeid w; an item without one if unknown. */
	private void answerForecast(HttpExchange exchange) throws IOException
	{
		String query = String.valueOf(exchange.getRequestURI().getQuery());
		String condition = "";
		for (String[] place : places)
			if (query.equals("w=" + place[1]))
				condition = "<yweather:condition temp=\"" + place[2] + "\"/>";
		send(exchange, "<rss version=\"2.0\" xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\">"
				+ "<channel><item>" + condition + "</item></channel></rss>");
	}

	private static void send(HttpExchange exchange, String xml) throws IOException
	{
		byte[] body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException
	{
		WeatherServer server = new WeatherServer(Paths.get("stubs/weather/places.csv"),
				args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Weather stand-in on 127.0.0.1:" + server.getPort());
	}
}
