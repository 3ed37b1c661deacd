#!/usr/bin/env bash
# The start command: bash start.sh STEP...
# Builds the app, starts the backend replacement (stubs/lotteryserver, on a copy of its data.json)
# on a free port, the PC robot stand-in (stubs/pcrobot: TCP 127.0.0.1:51811, discovery on the loopback
# broadcast; what it receives goes to target/start/robot.log) and the WeChat web stand-in (stubs/wxweb,
# port 51812; its calls go to target/start/wx.log), opens the app at its launcher in Robolectric (the
# Android host) on a fresh device and takes the steps, one argument each:
#   DPAD_UP DPAD_DOWN DPAD_LEFT DPAD_RIGHT DPAD_CENTER ENTER BACK MENU ...   a key of the remote
#   text:WORDS   typed into the focused field          wait:N   N seconds pass
#   relaunch     the app started anew at its launcher, its preferences and database kept
#   open:ACTIVITY [NAME=TYPE:VALUE ...]   an activity opened with extras (TYPE int, long, boolean,
#                String, or a bean class with VALUE as JSON)
# After each step it prints the foreground activity and its window's texts, and writes
# target/start/step-NN.png.
set -eo pipefail
cd "$(dirname "$0")"
out=target/start
quiet() { "$@" 2>&1 | sed -e 's/\x1b\[[0-9;]*m//g' -e '/requires Java 21/d'; }
rm -rf "$out" && mkdir -p "$out"
quiet mvn -B -q test-compile
quiet mvn -B -q dependency:build-classpath -DincludeScope=runtime -Dmdep.outputFile="$out/cp"

cp stubs/lotteryserver/data.json "$out/server-data.json"
: > "$out/server.log"
java -cp "target/classes:$(cat "$out/cp")" lotteryserver.LotteryServer "$out/server-data.json" 0 > "$out/server.log" 2>&1 &
server=$!
java -cp "target/classes:$(cat "$out/cp")" pcrobot.PcRobot 127.255.255.255 51811 > "$out/robot.log" 2>&1 &
robot=$!
java -cp "target/classes:$(cat "$out/cp")" wxweb.WxWeb stubs/wxweb/data.json 51812 > "$out/wx.log" 2>&1 &
wx=$!
trap 'kill $server $robot $wx 2>/dev/null' EXIT
until port=$(sed -n 's/.*127\.0\.0\.1:\([0-9]*\).*/\1/p' "$out/server.log") && [ -n "$port" ]; do
    kill -0 $server 2>/dev/null || { cat "$out/server.log"; exit 1; }
    sleep 0.2
done

run() {  # one run of the app's process: its launch, then the steps given
    printf '%s\n' "$@" > "$out/steps"
    quiet mvn -B -q surefire:test -Dtest=StartCommand -Dstart.steps="$out/steps" -Dlottery.port="$port" -Dwx.server=http://127.0.0.1:51812
}
steps=()
for a in "$@"; do
    if [ "$a" = relaunch ]; then run "${steps[@]}"; steps=(); else steps+=("$a"); fi
done
run "${steps[@]}"
