package com.appspot.brilliant_will_93906.offroadApi.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.json.JsonString;
import com.google.api.client.util.Key;

/**
 * JSON request carrying a limit and a user id. Either field may be null and is then left out of
 * the JSON.
 */
public final class ImportBalkNavigationsRequest extends GenericJson {

    @Key
    private Integer limit;

    @Key @JsonString
    private Long userId;

    /**
     * @return value or {@code null} for none
     */
    public Integer getLimit() {
        return limit;
    }

    /**
     * @param limit limit or {@code null} for none
     */
    public ImportBalkNavigationsRequest setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    /**
     * @return value or {@code null} for none
     */
    public Long getUserId() {
        return userId;
    }

    /**
     * @param userId userId or {@code null} for none
     */
    public ImportBalkNavigationsRequest setUserId(Long userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Narrows the return type for chaining.
     */
    @Override
    public ImportBalkNavigationsRequest set(String fieldName, Object value) {
        return (ImportBalkNavigationsRequest) super.set(fieldName, value);
    }

    /**
     * Narrows the type of GenericJson.clone.
     */
    @Override
    public ImportBalkNavigationsRequest clone() {
        return (ImportBalkNavigationsRequest) super.clone();
    }

}
