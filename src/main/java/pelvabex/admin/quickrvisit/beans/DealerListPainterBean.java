/*
 * Keeps one dealer row: code, name, depot, area, status, cityfromSologin and an active flag, all
 * set once by the constructor. Only isActive has a setter, so every other field stays fixed after
 * construction.
 */
package pelvabex.admin.quickrvisit.beans;

public class DealerListPainterBean {

    private String code;
    private String name, depot;
    private String area;
    private int status;
    private String cityfromSologin;
    private int isActive;

    /**
     * The deppot argument becomes depot, distcirt becomes area and isAct becomes isActive.
     */
    public DealerListPainterBean(String code, String name, String deppot, String distcirt, int status,
                                 String cityfromSologin, int isAct) {
        this.code = code;
        this.name = name;
        this.depot = deppot;
        this.area = distcirt;
        this.status = status;
        this.cityfromSologin = cityfromSologin;
        this.isActive = isAct;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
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
