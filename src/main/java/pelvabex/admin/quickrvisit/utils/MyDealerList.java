/*
 * Wraps one object name string, set at construction and left public.
 */
package pelvabex.admin.quickrvisit.utils;

public class MyDealerList {
	
	public String objectName;
	public MyDealerList(String objectName){
		this.objectName=objectName;
	}

}
