package com.dorratia.shivpuran.compat;

/**
 * An action button of a notification. NotificationTask builds each action from its own fixed
 * values, so this holds none.
 */
public class NotificationAction {
}
