package com.dorratia.shivpuran.compat;

import android.app.Person;

/**
 * A person a notification is about, by name and by contact uri.
 */
public class NotificationPerson {
    public String name;
    public String uri;

    public static class PersonCompat {
        public static Person toPerson(NotificationPerson person) {
            return new Person.Builder().setName(person.name).setUri(person.uri).build();
        }
    }
}
