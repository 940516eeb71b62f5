/*
 * Plain holder for one comparison entry: a title map plus one String value per car.
 */
package io.swagger.client.model;

import java.util.HashMap;
import java.util.Map;

public class CompareCustomModel {

	private Map<String,String> title=null;
	private String ValueCar1=null;
	private String ValueCar2=null;
	
	public CompareCustomModel(){
		// The constructor makes title an empty HashMap, so getTitle is non-null until setTitle
		// replaces it, possibly with null.
		title=new HashMap<>();
	}
	public Map<String, String> getTitle() {
		return title;
	}
	public void setTitle(Map<String, String> title) {
		this.title = title;
	}
	
	
	public String getValueCar1() {
		return ValueCar1;
	}
	public void setValueCar1(String valueCar1) {
		ValueCar1 = valueCar1;
	}
	public String getValueCar2() {
		return ValueCar2;
	}
	public void setValueCar2(String valueCar2) {
		ValueCar2 = valueCar2;
	}
	
	
	
	
}
