package common;

/**
 * Posted by the player screen; RadioService pauses the stream.
 */
public class PauseRequestEvent {
}
