/*
 * Converts a wind speed from metres per second into one of four units, each carrying its
 * preference id and display pattern.
 */
package app.widget;

/**
 * Wind speed units: the id stored by the wind_speed_unit preference, a MessageFormat pattern for
 * the speed, and the factor from metres per second.
 */
public enum SpeedFormat {
    KMH("kmh", "{0,number,#.#} km/h", 3.6),
    MPH("mph", "{0,number,#.#} mph", 3600 / 1609.344),
    MS("ms", "{0,number,#.#} m/s", 1),
    /**
     * The .0 keeps the division in floating point, since 3600 / 1852 in ints would give 1; MPH is
     * already double because 1609.344 is.
     */
    KNOTS("kn", "{0,number,#.#} kn", 3600 / 1852.0);

    public final String id;
    public final String format;
    public final double factor;

    SpeedFormat(String id, String format, double factor) {
        this.id = id;
        this.format = format;
        this.factor = factor;
    }

    /**
     * 10 m/s gives 36 km/h here, or about 19.4 kn.
     */
    public double convert(double metersPerSecond) {
        return metersPerSecond * factor;
    }
}
