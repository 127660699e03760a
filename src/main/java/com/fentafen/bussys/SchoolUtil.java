/*
 * Shares one static school category list, null until a screen loads it.
 */
package com.fentafen.bussys;

import com.fentafen.bussys.jx.school.SchoolCatEntity;

import java.util.List;

public final class SchoolUtil {
	public static List<SchoolCatEntity> schoolCatEntities = null;
}
