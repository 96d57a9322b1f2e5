// Plain stand-in for the Meizu push SDK: lets the app's calls run; no push service.
package com.meizu.cloud.pushsdk.platform.message;

import java.util.List;

public class SubTagsStatus {
    private final List<Tag> tagList;

    public SubTagsStatus(List<Tag> tagList) {
        this.tagList = tagList;
    }

    public List<Tag> getTagList() {
        return tagList;
    }

    @Override
    public String toString() {
        return "SubTagsStatus{tags=" + tagList + "}";
    }

    public static class Tag {
        private final String tagName;

        public Tag(String tagName) {
            this.tagName = tagName;
        }

        public String getTagName() {
            return tagName;
        }

        @Override
        public String toString() {
            return tagName;
        }
    }
}
