package com.alnovan.android.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Network state and downloads.
 */
public final class NetworkUtils
{
	public static boolean isConnected(ConnectivityManager connectivityManager)
	{
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/**
	 * True when the connectivity state now differs from previous.
	 */
	public static boolean hasConnectivityChanged(ConnectivityManager connectivityManager,
			boolean previous)
	{
		return isConnected(connectivityManager) != previous;
	}

	/**
	 * Downloads the body at url. Empty when the server answers other than 200 OK.
	 */
	public static byte[] download(String url) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try
		{
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
				return new byte[0];
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		}
		finally
		{
			connection.disconnect();
		}
	}
}
