package com.telmeno.core.base.common.ad;

import java.io.Serializable;

/** Where an ad scene was entered from: scene id and scene name. */
public class SceneAdPath implements Serializable {

    private final String sceneId;
    private final String sceneName;

    public SceneAdPath(String sceneId, String sceneName) {
        this.sceneId = sceneId;
        this.sceneName = sceneName;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }
}
