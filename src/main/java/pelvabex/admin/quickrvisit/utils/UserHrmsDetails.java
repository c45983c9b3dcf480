/*
 * Plain mutable holder for two strings, each starting empty; the getters return whatever the
 * setters last stored, including null, with no checks.
 */
package pelvabex.admin.quickrvisit.utils;

public class UserHrmsDetails {

    private String isuser = "";
    private String empcode = "";

    public String getIsuser() {
        return isuser;
    }

    public void setIsuser(String isuser) {
        this.isuser = isuser;
    }

    public String getEmpcode() {
        return empcode;
    }

    public void setEmpcode(String empcode) {
        this.empcode = empcode;
    }
}
