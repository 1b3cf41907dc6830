/*
 * Read-only organizer contact data: name, phone, email and working hours as plain strings, each
 * null when the data does not have it.
 */
package app.dalvaren.domain.event;

/**
 * The organizer of an event and how to reach them.
 */
public class User {

    private String clientName;
    private String phoneNumber;
    private String eventEmail;
    private String workingHours;

    public String getClientName() {
        return clientName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEventEmail() {
        return eventEmail;
    }

    public String getWorkingHours() {
        return workingHours;
    }
}
