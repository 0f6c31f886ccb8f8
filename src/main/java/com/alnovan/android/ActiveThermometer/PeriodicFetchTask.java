package com.alnovan.android.ActiveThermometer;

/**
 * Data fetch {@link Runnable}.
 */
class PeriodicFetchTask implements Runnable {
	final ActiveThermometerService service;
	
	PeriodicFetchTask(ActiveThermometerService service)
	{
		this.service = service;
	}
	
	/**
	 * Reschedules 600000 ms, ten minutes, after each fetch ends, so the wait does not include
	 * fetch time.
	 */
	@Override
	public void run()
	{
		// Drops any other pending run, such as one posted during the last fetch, so one chain goes on
		service.getWorkerHandler().removeCallbacks(service.fetchTask);

		// Fetches weather data
		service.fetchWeather();
		
		// Schedule the task, so as to be run every ten minutes
		service.getWorkerHandler().postDelayed(service.fetchTask, 600000L);
	}		
}
