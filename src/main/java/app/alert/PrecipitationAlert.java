/*
 * Declares five precipitation alert values as a plain enum without fields or methods.
 */
package app.alert;

public enum PrecipitationAlert {
    NONE,
    DRIZZLE,
    IMMINENT,
    NOW,
    SEVERE;
}
