package com.meltarix.portal.network.responses;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of message headers (application/vnd.ui.trinity.messages+json) with the folder's total
 * count. The etag comes from the ETag response header, and a 304 answer is an unmodified response
 * without mails; the caller of the REST interface sets both.
 */
public class RestMessagesHeadersListResponse {
    @JsonProperty("mail")
    private List<RestMessageHeaderResponse> mails = new ArrayList<>();
    @JsonProperty("totalCount")
    private int totalCount;
    @JsonIgnore
    private String etag;
    @JsonIgnore
    private boolean modified = true;

    public List<RestMessageHeaderResponse> getMails() {
        return mails;
    }

    public boolean hasMails() {
        return !mails.isEmpty();
    }

    public int getTotalCount() {
        return totalCount;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }
}
