package com.calvatra.arms.base.component;

/**
 * Marker type for activity-level components.
 */
public interface ActivityComponent {
}
