/*
 * Keeps a topic with its signtime and signtype as raw strings; each setter stores its argument
 * unchanged, and an unset field reads as null.
 */
package com.weldano.sunmobile.model.app.train;

public class TrainSignEntity {
private String signtime;
private String signtype;
private String topic;
public String getSigntime() {
	return signtime;
}
public String getSigntype() {
	return signtype;
}
public String getTopic() {
	return topic;
}
public void setSigntime(String signtime) {
	this.signtime = signtime;
}
public void setSigntype(String signtype) {
	this.signtype = signtype;
}
public void setTopic(String topic) {
	this.topic = topic;
}
}
