package com.fentafen.bussys.jx.pre;

import com.fentafen.bussys.jx.precontract.GetPrecontractEntity;

/**
 * A booking in PreMainEntity's list: the fields of precontract.GetPrecontractEntity.
 */
public class PrecontractEntity extends GetPrecontractEntity {
}
