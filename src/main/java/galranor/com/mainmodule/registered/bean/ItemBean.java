/*
 * Holds one item's name, code, type, rol, comType and two boolean flags, with a getter and setter
 * for each. Four constructors fill different subsets of these fields. Any field a constructor
 * skips keeps its Java default: null for strings, 0 for rol and false for the flags. Every field
 * stays mutable after construction.
 */
package galranor.com.mainmodule.registered.bean;

public class ItemBean {

    private String name;
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * No constructor sets type, so it stays null until setType is called.
     */
    private String type;

    public int getRol() {
        return rol;
    }

    public void setRol(int rol) {
        this.rol = rol;
    }

    private int rol;
    private boolean isCheck;
    private boolean isHaveSun;

    /**
     * Leaves rol at 0 and type and comType at null.
     */
    public ItemBean(String name, String code, boolean isCheck, boolean isHaveSun) {
        this.name = name;
        this.code = code;
        this.isCheck = isCheck;
        this.isHaveSun = isHaveSun;
    }

    /**
     * The same as the four-argument constructor, except that rol is also set. comType and type
     * stay null.
     */
    public ItemBean(String name, String code, boolean isCheck, boolean isHaveSun, int rol) {
        this.name = name;
        this.code = code;
        this.isCheck = isCheck;
        this.isHaveSun = isHaveSun;
        this.rol = rol;
    }

    /**
     * Sets only code and rol. For example, new ItemBean("A", 2) gives name, type and comType null
     * and both flags false.
     */
    public ItemBean(String code, int rol) {
        this.code = code;
        this.rol = rol;
    }

    /**
     * Sets comType instead of rol, so rol remains 0. The overload is chosen by the fifth
     * argument's type: a String selects this constructor, an int selects the rol one.
     */
    public ItemBean(String name, String code, boolean isCheck, boolean isHaveSun, String comType) {
        this.name = name;
        this.code = code;
        this.isCheck = isCheck;
        this.isHaveSun = isHaveSun;
        this.comType=comType;
    }

    private String comType;

    public String getComType() {
        return comType;
    }

    public void setComType(String comType) {
        this.comType = comType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isHaveSun() {
        return isHaveSun;
    }

    public void setHaveSun(boolean haveSun) {
        isHaveSun = haveSun;
    }
}
