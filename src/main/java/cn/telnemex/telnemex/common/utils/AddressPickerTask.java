/*
 * Loads the province, city and county tree from the bundled city_one.json asset on a background
 * thread, then shows an address picker on the UI thread. The optional strings given to execute are
 * up to three names, in the order province, city, county, that the picker opens on. A "no limit"
 * entry can be put first, and the last province in the file is always moved to the front of the
 * list. The chosen province, city and county go to the listener, which is read only when the user
 * picks, so it can be set any time before then.
 */
package cn.telnemex.telnemex.common.utils;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.telnemex.telnemex.R;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AddressPickerTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private Activity activity;
    private AddressSelectListener listener;
    private String provinceName = "";
    private String cityName = "";
    private String countyName = "";
    private boolean hideCounty = false;
    /**
     * Only the value 1 adds the "no limit" province; any other value leaves it out.
     */
    private int addNoLimit = 0;

    private ArrayList<City> cities;

    private City selectedCity;

    public AddressPickerTask(Activity activity, boolean hideCounty ,int addNoLimit) {
        this.activity = activity;
        this.hideCounty = hideCounty;
        this.addNoLimit = addNoLimit;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        return loadProvinces(params);
    }

    @Override
    protected void onPostExecute(ArrayList<Province> provinces) {
        showPicker(provinces);
    }

    protected ArrayList<Province> loadProvinces(String... selectedOptions) {
        // Names are taken by argument count. With no arguments, a null array or more than three,
        // all three names stay empty.
        if (selectedOptions != null) {
            switch (selectedOptions.length) {
                case 3:
                    provinceName = selectedOptions[0];
                    cityName = selectedOptions[1];
                    countyName = selectedOptions[2];
                    break;
                case 2:
                    provinceName = selectedOptions[0];
                    cityName = selectedOptions[1];
                    break;
                case 1:
                    provinceName = selectedOptions[0];
                    break;
            }
        }
        ArrayList<Province> list = new ArrayList<>();
        try {
            String json = readAsset("city_one.json");
            Type listType = new TypeToken<List<Province>>() {
            }.getType();
            Gson gson = new Gson();
            List<Province> items = gson.fromJson(json, listType);
            // The added entry is a province holding one city, and both are named with the same
            // no-limit string.
            if(addNoLimit == 1){
                Province province = new Province();
                province.setAreaName(activity.getString(R.string.txt_job_no_limit));
                cities = new ArrayList<>();
                selectedCity = new City();
                selectedCity.setAreaName(activity.getString(R.string.txt_job_no_limit));
                cities.add(selectedCity);
                province.setCities(cities);
                list.add(province);
            }
            // Moves the file's last province to the front, after any no-limit entry. For items [A,
            // B, C] the list becomes [C], then [C, A, B, C], then [C, A, B] once the trailing copy
            // is removed.
            list.add(items.get(items.size() - 1));
            list.addAll(items);
            list.remove(list.size() - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public String readAsset(String fileName) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(activity.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line;
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    protected void showPicker(ArrayList<Province> data) {
        // An empty list means loading failed, so a short toast is shown instead of the picker.
        if (data.size() > 0) {
            AddressPicker picker = new AddressPicker(activity, data);
            AppUtils.configurePicker(picker);
            picker.setHideCounty(hideCounty);
            picker.setSelectedItem(provinceName, cityName, countyName);
            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(Province province, City city, County county) {
                    if (listener != null) {
                        listener.onAddressPicked2(province, city, county);
                    }
                }
            });
            picker.show();
        } else {
            Toast.makeText(activity, "数据初始化失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void setOnAddressSelectListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public interface AddressSelectListener {
        void onAddressPicked2(Province province, City city, County county);
    }

}
