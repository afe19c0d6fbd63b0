/*
 * Builds MediationConfig from JSON and checks which configurations count as valid and how an s2s
 * config turns into a Creative with its tracking lists. The config helper wraps a JSON string; one
 * test traces the s2s mapping field by field, the other the validity rules, including a null JSON
 * object.
 */
package com.greedygame.android.core.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.greedygame.android.core.campaign.creative.Creative;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediationConfigTest {

    private static MediationConfig config(String json) throws Exception {
        return new MediationConfig(new JSONObject(json));
    }

    @Test
    public void s2sConfigBuildsCreativeWithIconTagAndTracking() throws Exception {
        // The getters do not follow the JSON keys one to one: cta is read back by getTitle, title
        // by getDescription, desc by getCtaText, image by getClickUrl and redirect by getTag. In
        // tracking, a string where a list belongs gives an empty list and the number 7 becomes the
        // string "7".
        MediationConfig config = config("{\"name\":\"gg\",\"type\":\"s2s\",\"config\":{"
                + "\"cta\":\"Play\",\"title\":\"Racer\",\"desc\":\"Fast\",\"icon\":\"http://h/icon.png\","
                + "\"image\":\"http://h/img.png\",\"redirect\":\"http://h/go\",\"tracking\":{"
                + "\"impression\":[\"http://h/i1\",\"http://h/i2\"],\"click\":[\"http://h/c\"],"
                + "\"close\":\"not-an-array\",\"prepared\":[7]}}}");

        assertTrue(config.isValid());
        Creative creative = config.getCreative();
        assertEquals("Play", creative.getTitle());
        assertEquals("Racer", creative.getDescription());
        assertEquals("Fast", creative.getCtaText());
        assertEquals("http://h/img.png", creative.getClickUrl());
        assertEquals("http://h/icon.png", creative.getIconUrl());
        assertEquals("http://h/go", creative.getTag());
        MediationTracking tracking = creative.getMediation();
        assertEquals(Arrays.asList("http://h/i1", "http://h/i2"), tracking.getImpressions());
        assertEquals(Collections.singletonList("http://h/c"), tracking.getClicks());
        assertEquals(Collections.singletonList("7"), tracking.getPrepared());
        assertTrue(tracking.getCloses().isEmpty());
    }

    @Test
    public void validityDependsOnTypeAndSdkIds() throws Exception {
        // An sdk config is valid only with a non-empty app_id and placement_id; the type banner or
        // a missing config object makes it invalid.
        assertTrue(config("{\"type\":\"sdk\",\"config\":{\"app_id\":\"a\",\"placement_id\":\"p\"}}").isValid());
        assertFalse(config("{\"type\":\"sdk\",\"config\":{\"app_id\":\"a\",\"placement_id\":\"\"}}").isValid());
        assertFalse(config("{\"type\":\"banner\",\"config\":{\"app_id\":\"a\",\"placement_id\":\"p\"}}").isValid());
        assertFalse(config("{\"type\":\"sdk\"}").isValid());

        // A null JSON object still constructs: it is invalid, is named basic and has no creative.
        MediationConfig empty = new MediationConfig(null);
        assertFalse(empty.isValid());
        assertEquals("basic", empty.getName());
        assertNull(empty.getCreative());
    }
}
