/*
 * Describes one image attachment through public fields: an integer attachment id, an image id,
 * full and small image URLs, and integer width, height, x and y.
 */
package com.talvalix.health.manager.ui.education.bean;

import java.io.Serializable;

public class EaluationPicBean implements Serializable {

    /**
     * Prints only the id and URL fields. Width, height, x and y are left out of the text.
     */
    @Override
    public String toString() {
        return "EaluationPicBean{" +
                "attachmentId=" + attachmentId +
                ", imageId='" + imageId + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", smallImageUrl='" + smallImageUrl + '\'' +

                '}';
    }

    public int attachmentId;
    public String imageId;
    public String imageUrl;
    public String smallImageUrl;

    public int width;
    public int height;
    public int x;
    public int y;
}
