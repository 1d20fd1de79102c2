/*
 * One page of news records with page and total counts; both levels implement Serializable, so an
 * instance can pass through Java serialization whole.
 */
package com.calrerex.skits.model.response;

import java.io.Serializable;
import java.util.List;

public class GroundNewsResponse implements Serializable {
    public int pages;
    public int total;
    public List<RecordsDTO> records;

    /**
     * Must stay Serializable as well, because serializing the outer list of these rows would throw
     * otherwise.
     */
    public static class RecordsDTO implements Serializable{
        public String heading;
        public String subHeading;
        public int id;
        public String inforUrl;
        public String content;
    }
}
