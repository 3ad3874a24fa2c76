/*
 * Declares an empty, non-final Event class with no fields or methods.
 */
package com.valsanix.core.event;

public class Event {
}
