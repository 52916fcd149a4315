/*
 * Plain data holder with two public, mutable fields and no behaviour.
 */
package app.widget.model;

/**
 * A country of assets/country.json: its name, as the clocks' area column holds it, and the name of
 * its flag drawable.
 */
public class CityInfo {
    public String name;
    public String flag;
}
