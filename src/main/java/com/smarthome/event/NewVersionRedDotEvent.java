/*
 * Empty marker event with no fields; receivers react to its type alone.
 */
package com.smarthome.event;

public class NewVersionRedDotEvent {
}
