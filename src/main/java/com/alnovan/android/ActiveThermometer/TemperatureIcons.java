package com.alnovan.android.ActiveThermometer;

/**
 * Status-bar icons for whole-degree temperatures, found by drawable name (f_72, c_m5, d_100).
 */
public final class TemperatureIcons
{
	public static int getFahrenheitIcon(int temperature)
	{
		return getIcon("f_", temperature, 120, R.drawable.f_unknown);
	}

	public static int getCelsiusIcon(int temperature)
	{
		return getIcon("c_", temperature, 50, R.drawable.c_unknown);
	}

	/**
	 * Plain icons carry the number alone, so they serve both scales.
	 */
	public static int getPlainIcon(int temperature)
	{
		return getIcon("d_", temperature, 120, R.drawable.d_unknown);
	}

	/**
	 * Icons run from -40 to max; any other temperature gets the unknown icon.
	 */
	private static int getIcon(String prefix, int temperature, int max, int unknown)
	{
		if (temperature < -40 || temperature > max)
			return unknown;
		String name = prefix + (temperature < 0 ? "m" + -temperature : temperature);
		try
		{
			return R.drawable.class.getField(name).getInt(null);
		}
		catch (ReflectiveOperationException e)
		{
			return unknown;
		}
	}
}
