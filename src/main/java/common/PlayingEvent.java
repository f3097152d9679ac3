package common;

/**
 * Posted by RadioService when its notification shows the stream playing.
 */
public class PlayingEvent {
}
