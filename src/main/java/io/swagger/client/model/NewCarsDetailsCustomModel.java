package io.swagger.client.model;

import java.util.HashMap;
import java.util.Map;

/**
 * One row of a car's details list: a title in each language and the car's value.
 */
public class NewCarsDetailsCustomModel {

	private Map<String,String> title=null;
	private String ValueCar1=null;

	public NewCarsDetailsCustomModel(){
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
}
