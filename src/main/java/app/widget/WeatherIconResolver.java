/*
 * Maps a weather condition code to a drawable id. For clear and cloudy codes, a solar-elevation
 * test at the given coordinates and the current time chooses day or night art.
 */
package app.widget;

import eva.app.llc.worldclock.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Picks the icon for a condition code (2xx storm, 3xx-5xx rain, 6xx snow, 7xx fog, 800 clear, 80x
 * clouds); clear and cloudy skies have a day and a night icon.
 */
public class WeatherIconResolver {

    public static int getWeatherIcon(int code, double longitude, double latitude) {
        // Computed for every code, though only 800 to 899 use it.
        boolean day = isDay(longitude, latitude, System.currentTimeMillis());
        if (code >= 200 && code < 300) {
            return R.drawable.weather_storm;
        } else if (code >= 300 && code < 600) {
            return R.drawable.weather_rain;
        } else if (code >= 600 && code < 700) {
            return R.drawable.weather_snow;
        } else if (code >= 700 && code < 800) {
            return R.drawable.weather_fog;
        } else if (code == 800) {
            return day ? R.drawable.weather_clear_day : R.drawable.weather_clear_night;
        } else if (code > 800 && code < 900) {
            return day ? R.drawable.weather_clouds_day : R.drawable.weather_clouds_night;
        }
        // Any code outside 200 to 899, such as 950 or 100, yields 0 rather than a drawable.
        return 0;
    }

    /** Whether the sun is above the horizon at that place and time. */
    public static boolean isDay(double longitude, double latitude, long time) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(time);
        // Solar declination in radians from the UTC day of year: at day 355 the inner angle is 360
        // degrees, giving -23.44 degrees, its most southern value.
        double declination = Math.toRadians(-23.44 * Math.cos(Math.toRadians(360.0 / 365 * (utc.get(Calendar.DAY_OF_YEAR) + 10))));
        // Local solar time is UTC hours plus one hour per 15 degrees of longitude; it may leave 0
        // to 24, for example 25 at 23:00 UTC and 30 east, which the periodic cosine below absorbs.
        double solarHours = utc.get(Calendar.HOUR_OF_DAY) + utc.get(Calendar.MINUTE) / 60.0 + longitude / 15;
        double hourAngle = Math.toRadians(15 * (solarHours - 12));
        double lat = Math.toRadians(latitude);
        // This is the sine of the sun's elevation, so positive means above the horizon; at
        // longitude 0 and 12:00 UTC the hour angle is 0 and it reduces to cos(lat - declination).
        return Math.sin(lat) * Math.sin(declination) + Math.cos(lat) * Math.cos(declination) * Math.cos(hourAngle) > 0;
    }
}
