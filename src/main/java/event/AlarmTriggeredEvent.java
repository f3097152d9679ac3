package event;

/**
 * Posted by AlarmReciever when an alarm goes off.
 */
public class AlarmTriggeredEvent {
}
