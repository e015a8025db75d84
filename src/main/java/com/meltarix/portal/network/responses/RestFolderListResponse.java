/*
 * Jackson fills the list from the JSON key "folder"; it starts empty, so a body without that key
 * gives no folders rather than null.
 */
package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * The account's folder list (application/vnd.ui.trinity.folders+json).
 */
public class RestFolderListResponse {
    @JsonProperty("folder")
    private List<RestFolderResponse> folders = new ArrayList<>();

    public List<RestFolderResponse> getFolders() {
        return folders;
    }
}
