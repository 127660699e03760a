/*
 * Defines the request at path "getPrecontractList" under "jx/" and overrides getEntity so the list
 * it returns is ordered before callers see it. The sort runs again on every getEntity call. It
 * rearranges the entity's own list in place rather than a copy, so earlier references to that list
 * see the new order.
 */
package com.fentafen.bussys.jx.precontract;

import com.fentafen.bussys.HttpService;
import com.fentafen.mvc.Mvc;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GetPrecontractListAsk extends
		HttpService<GetPrecontractListParam, GetPrecontractListEntity> {
	
	// Newest date first; within the same date, earlier time first
	@Override
	public GetPrecontractListEntity getEntity() {
		GetPrecontractListEntity temp =   super.getEntity();
		List<GetPrecontractEntity> list =  temp.getArray();
		Collections.sort(list, new Comparator<GetPrecontractEntity>() {
			
			@Override
			public int compare(GetPrecontractEntity lhs, GetPrecontractEntity rhs) {
				// Swapping the operands sorts dates in descending order: with dates A before B,
				// B's entry comes first, and only equal dates fall through to the time comparison.
				int c = rhs.getPreDate().compareTo(lhs.getPreDate());
				if(c==0){
					c = lhs.getPreTime().compareTo(rhs.getPreTime());
				}
				return c;
			}
		});
		return temp;
	}

	public GetPrecontractListAsk(Mvc.OnAskResponse response) {
		super(response);
	}

	@Override
	public void bindPath() {
		this.path = "getPrecontractList";
	}

	@Override
	public GetPrecontractListEntity newEntity() {
		return new GetPrecontractListEntity();
	}

	@Override
	public void bindBaseDomianModule() {
		baseDomianModule = "jx/";
	}

}
