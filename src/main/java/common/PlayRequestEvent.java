package common;

/**
 * Posted by the player screen; RadioService resumes the stream.
 */
public class PlayRequestEvent {
}
