package common;

/**
 * Posted by RadioService when its notification shows the stream paused.
 */
public class PausedEvent {
}
