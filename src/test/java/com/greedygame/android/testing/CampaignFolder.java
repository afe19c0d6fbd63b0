package com.greedygame.android.testing;

import com.greedygame.android.core.campaign.CampaignManager;
import com.greedygame.android.core.campaign.CampaignStateListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * A campaign folder for the stand-in backend, with the sample assets, and a record of the campaign
 * states the SDK reports.
 */
public final class CampaignFolder implements CampaignStateListener {

    public final List<String> states = new ArrayList<>();

    /** Writes campaign.json (single quotes for double) beside copies of the sample assets. */
    public static File write(File folder, String campaignJson) throws IOException {
        for (File asset : new File("examples/sample").listFiles()) {
            if (!asset.getName().endsWith(".json")) {
                Files.copy(asset.toPath(), new File(folder, asset.getName()).toPath(),
                        StandardCopyOption.REPLACE_EXISTING);
            }
        }
        if (campaignJson != null) {
            Files.write(new File(folder, "campaign.json").toPath(),
                    campaignJson.replace('\'', '"').getBytes("UTF-8"));
        }
        return folder;
    }

    /** Records the states of the campaign from now on; call after SdkAgent.init. */
    public static CampaignFolder listen() {
        CampaignFolder recorder = new CampaignFolder();
        CampaignManager.getInstance().addStateListener(recorder);
        return recorder;
    }

    /** Waits until the SDK reported a state, and returns it. */
    public String awaitState() {
        Backend.await(new Backend.Condition() {
            @Override
            public boolean met() {
                return !states.isEmpty();
            }
        });
        return states.get(0);
    }

    @Override
    public void onAvailable(String conf) {
        states.add("available");
    }

    @Override
    public void onUnavailable() {
        states.add("unavailable");
    }

    @Override
    public void onError(String error) {
        states.add("error");
    }
}
