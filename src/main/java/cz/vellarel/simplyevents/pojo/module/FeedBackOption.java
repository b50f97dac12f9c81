package cz.vellarel.simplyevents.pojo.module;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One option of a single- or multi-select feedback question. No screen reads an option's fields
 * yet, so the JSON's keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FeedBackOption implements Serializable {
}
