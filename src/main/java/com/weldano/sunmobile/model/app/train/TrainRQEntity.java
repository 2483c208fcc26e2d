/*
 * Pairs an image path with a topic string through one getter and setter each, with no checks.
 */
package com.weldano.sunmobile.model.app.train;

public class TrainRQEntity {
private String imgPath;
private String topic;
public String getImgPath() {
	return imgPath;
}
public String getTopic() {
	return topic;
}
public void setImgPath(String imgPath) {
	this.imgPath = imgPath;
}
public void setTopic(String topic) {
	this.topic = topic;
}

}
