package com.dorratia.shivpuran.compat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class NotificationPeople {
    /**
     * Each person as the string older notifications take: the contact uri, else "name:" and the
     * name; people with neither are left out.
     */
    public static List<String> toPeople(List<NotificationPerson> persons) {
        List<String> people = new ArrayList<>();
        for (NotificationPerson person : persons) {
            if (person.uri != null) {
                people.add(person.uri);
            } else if (person.name != null) {
                people.add("name:" + person.name);
            }
        }
        return people;
    }

    /**
     * Both lists in order, each string once.
     */
    public static List<String> mergePeople(List<String> first, List<String> second) {
        LinkedHashSet<String> merged = new LinkedHashSet<>(first);
        merged.addAll(second);
        return new ArrayList<>(merged);
    }
}
