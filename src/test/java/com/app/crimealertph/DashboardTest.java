/*
 * Checks the round trip between the dashboard and the alerts screen under Robolectric: the
 * dashboard's action button must start AlertsActivity, and that screen's back button must start a
 * UserDashboard. Robolectric only records started activities, so the alerts screen is built by
 * hand from the captured intent.
 */
package com.app.crimealertph;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Test
    public void dashboardOpensAlertsWhoseBackOpensADashboard() {
        UserDashboard dashboard = Robolectric.buildActivity(UserDashboard.class).setup().get();
        dashboard.findViewById(R.id.action_button).performClick();
        Intent alerts = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(AlertsActivity.class.getName(), alerts.getComponent().getClassName());

        // Building from the captured intent gives AlertsActivity the same intent it would receive
        // on a real start.
        AlertsActivity screen = Robolectric.buildActivity(AlertsActivity.class, alerts).setup().get();
        screen.findViewById(R.id.backButton).performClick();
        assertEquals(UserDashboard.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
