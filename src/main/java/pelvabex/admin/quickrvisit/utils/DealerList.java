/*
 * Holds one dealer's code, name, depot, area, integer status and a city value. All six are set
 * once in the constructor and read through getters, and there are no setters, so an instance never
 * changes after it is built.
 */
package pelvabex.admin.quickrvisit.utils;

public class DealerList {

private String code;
private String name;
private String depot;
private String area;
    private int status;
private String cityfromSologin ;

    /**
     * Stores each argument exactly as passed, including nulls, without any validation.
     */
    public DealerList(String code,String name,String depot,String area,int status,String cityfromSologin)
{
    this.code = code ;
    this.name = name ;
        this.depot = depot ;

    this.area = area ;
    this.status = status ;
    this.cityfromSologin = cityfromSologin ;
  }

    public String getCode() {
        return code;
    }

    public String getDepot() {
        return depot;
    }

    public String getName() {
        return name;
    }

    public String getArea() {
        return area;
    }

    public int getStatus() {
        return status;
    }

    public String getCityfromSologin() {
        return cityfromSologin;
    }
}
