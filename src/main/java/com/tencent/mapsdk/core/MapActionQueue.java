/*
 * Keeps only the 16 most recent camera updates that were not carried out; adding a seventeenth
 * drops the oldest.
 */
package com.tencent.mapsdk.core;

import java.util.LinkedList;

/**
 * 暂不执行的视角请求，只保留最近的若干个
 */
final class MapActionQueue {
	private static final int CAPACITY = 16;
	final LinkedList updates = new LinkedList();

	void add(CameraUpdate update) {
		updates.add(update);
		if (updates.size() > CAPACITY) {
			updates.removeFirst();
		}
	}
}
