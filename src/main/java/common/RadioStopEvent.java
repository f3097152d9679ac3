package common;

/**
 * Posted by RadioService when stopped from the notification; the player screen closes.
 */
public class RadioStopEvent {
}
