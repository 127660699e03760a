package com.fentafen.bussys.rent.interactive;

/**
 * One vehicle of getCXInfoList: classid (the vehicle), pic (its picture URL) and title, the same
 * keys GetCXInfoEntity holds; the list reply carries only these three.
 */
public class CXInfoListEntity extends GetCXInfoEntity {

}
