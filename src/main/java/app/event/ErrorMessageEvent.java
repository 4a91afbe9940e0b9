/*
 * Event posted on the EventBus for codes 100038, 100005 and 100010.
 */
package app.event;

public class ErrorMessageEvent {

    public ErrorMessageEvent(String errorMessage){
    }
}
