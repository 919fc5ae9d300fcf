/*
 * List response of topic tab entities whose getResults and setResults read and write the public
 * items field directly.
 */
package com.qualeno.topic.sub.model;

import com.qualeno.rpc.model.ListResponse;
import com.qualeno.topic.sub.model.child.TopicTabEntity;

import java.util.List;

public class TopicListEntity extends ListResponse<TopicTabEntity> {
  public List<TopicTabEntity> items;

  @Override
  public List<TopicTabEntity> getResults() {
    return items;
  }

  @Override
  public void setResults(List<TopicTabEntity> items) {
    this.items = items;
  }
}
