/*
 * Four sleep ratings; the click listener submits only GOOD, GENERAL or NOTGOOD.
 */
package app.handler;

public enum SleepRating {
    UNSPECIFIED,
    GOOD,
    GENERAL,
    NOTGOOD
}
