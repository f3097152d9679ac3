package common;

/**
 * Posted by RadioService when the stream is ready; the player screen hides its loading label.
 */
public class StartPlayingEvent {
}
