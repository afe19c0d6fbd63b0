/*
 * Parses units straight from JSON and checks how the constructor normalises position and size,
 * picks the entry frame and treats a missing id. Each test builds one Unit and reads it back
 * through its getters, with no SDK start or network involved.
 */
package com.greedygame.android.core.campaign.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitTest {

    @Test
    public void parsesUnitClampingPositionAndChoosingEntryFrameIgnoringCase() throws Exception {
        // x of 150 comes back as 100, y of -3 as 0, and a width of -1 as 100; entry_frame MAIN
        // matches the frame whose id is main despite the case difference.
        Unit unit = new Unit(new JSONObject("{\"id\":\"u1\",\"x\":150,\"y\":-3,\"width\":-1,"
                + "\"url\":\"http://h/u1.png\",\"entry_frame\":\"MAIN\",\"frames\":["
                + "{\"id\":\"intro\",\"url\":\"http://h/i\"},"
                + "{\"id\":\"main\",\"type\":\"video\",\"url\":\"http://h/m\",\"style\":{\"opacity\":1}}]}"));

        assertTrue(unit.isValid());
        assertEquals(100, unit.getLeft());
        assertEquals(0, unit.getTop());
        assertEquals(100, unit.getWidth());
        assertEquals("http://h/u1.png", unit.getCreativeUrl().toString());
        assertEquals("main", unit.getFrame().getFrameId());
        assertEquals(Frame.Type.VIDEO, unit.getFrame().getType());
        assertEquals(1f, unit.getFrame().getStyle().getOpacity(), 0f);
    }

    @Test
    public void unknownEntryFrameFallsBackToFirstAndInvalidFirstLeavesNoFrame() throws Exception {
        Unit fallback = new Unit(new JSONObject("{\"id\":\"u\",\"entry_frame\":\"none\",\"frames\":["
                + "{\"id\":\"first\",\"url\":\"http://h/f\"},{\"id\":\"second\",\"url\":\"http://h/s\"}]}"));
        assertEquals("first", fallback.getFrame().getFrameId());
        // A frame without a style still gets an opacity of 0.51.
        assertEquals(0.51f, fallback.getFrame().getStyle().getOpacity(), 0.0001f);

        // An unknown entry_frame falls back to the first frame, but here that frame's type audio
        // is not accepted, so no frame is chosen; this unit has no url of its own and reports no
        // creative URL.
        Unit badFirst = new Unit(new JSONObject("{\"id\":\"u\",\"entry_frame\":\"none\",\"frames\":["
                + "{\"id\":\"first\",\"type\":\"audio\",\"url\":\"http://h/f\"}]}"));
        assertNull(badFirst.getFrame());
        assertNull(badFirst.getCreativeUrl());
    }

    @Test
    public void unitWithoutIdIsInvalid() throws Exception {
        // Without an id the unit is invalid and its other fields keep their defaults: x of 10
        // still reads as left 0, and the given url is not kept.
        Unit unit = new Unit(new JSONObject("{\"url\":\"http://h/u.png\",\"x\":10}"));

        assertFalse(unit.isValid());
        assertEquals(0, unit.getLeft());
        assertNull(unit.getCreativeUrl());
    }
}
