/*
 * Temperature units with their display suffix: a space, a degree sign and a letter. The suffix is
 * appended to formatted values and set as the gauge unit.
 */
package app.unit;

public enum TemperatureUnit {

    CELCIUS(" \u00B0C"), FAHRENAYT(" \u00B0F");

    public final String symbol;

    TemperatureUnit(String symbol) {
        this.symbol = symbol;
    }

}
