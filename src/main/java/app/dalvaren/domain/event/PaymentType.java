/*
 * One accepted way to pay for an event, carried only by its name.
 */
package app.dalvaren.domain.event;

public class PaymentType {

    private String name;

    public String getName() {
        return name;
    }
}
